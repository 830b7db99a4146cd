/*
 * Keeps the follower count and coin cost on the order screen in step with the seek bar.
 */
package com.ralnetix.follow;

import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private AddOrderActivity activity;

    SeekBarListener(AddOrderActivity activity)
    {
        this.activity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Uses the progress argument instead of reading the bar; progress 400 gives 100 + 400 =
        // 500 followers and 500 * 2 = 1000 coins.
        int numFollowers = activity.baseFollowers + progress;
        activity.updateTotalFollowers(numFollowers);
        activity.updateTotalCost(numFollowers * activity.coinsPerFollower);
    }

    public final void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    public final void onStopTrackingTouch(SeekBar seekBar)
    {
        // Recomputes from the bar itself when a drag ends, giving the same totals as the last
        // progress change.
        int numFollowers = this.activity.getFollowers(seekBar);
        activity.updateTotalFollowers(numFollowers);
        activity.updateTotalCost(numFollowers * activity.coinsPerFollower);
    }

}
