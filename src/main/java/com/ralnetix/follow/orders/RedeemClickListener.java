/*
 * Redeems an order when its row button is tapped. It takes the order's coins from the adapter's
 * balance, deletes the order from the database, reloads the list, and updates the balance label
 * and the stored coins. If the dashboard is resumed, it then offers the add-order dialog. Finally
 * it shows or hides the empty-list text based on the reloaded count.
 */
package com.ralnetix.follow.orders;

import android.view.View;
import android.widget.TextView;

import com.ralnetix.follow.DashboardActivity;
import com.ralnetix.follow.R;
import com.ralnetix.follow.database.DatabaseManager;
import com.ralnetix.follow.utils.Logger;
import com.ralnetix.follow.utils.UserData;

final class RedeemClickListener implements View.OnClickListener {
    private OrderListAdapter adapter;

    RedeemClickListener(OrderListAdapter orderListAdapter) {
        adapter = orderListAdapter;
    }

    @Override
    public final void onClick(View v) {
        // The button's direct parent must be the row view that carries the OrderViewHolder tag.
        View parentView = (View) v.getParent();
        OrderViewHolder holder = (OrderViewHolder) parentView.getTag();
        holder.redeemButton.setEnabled(false);
        Logger.debug("price", holder.order.getCoins() + "");
        // For example, a balance of 120 coins and a 50-coin order leave 70.
        adapter.coins = adapter.coins - holder.order.getCoins();

        DatabaseManager.getInstance(adapter.activity).deleteOrder(holder.order.getOrderID());
        adapter.orders = DatabaseManager.getInstance(adapter.activity).getAllOrders();
        adapter.notifyDataSetChanged();
        adapter.balanceText.setText(adapter.activity.getString(R.string.p4_balance).replace("!!", adapter.coins + ""));
        UserData.setCoins(adapter.activity, adapter.coins);

        // The cast requires the adapter's activity to be a DashboardActivity, and the dialog
        // appears only while it is resumed.
        if (((DashboardActivity) adapter.activity).resumed)
            adapter.activity.runOnUiThread(new RedeemDialogRunnable(adapter, adapter.activity));

        TextView emptyText = (TextView) adapter.activity.findViewById(R.id.p4_orders_list_empty_text);

        if (adapter.orders.size() > 0) {
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
