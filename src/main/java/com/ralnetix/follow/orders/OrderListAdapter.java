/*
 * Backs the list of orders on the dashboard. Each row shows an order's follower count, its coin
 * price and its username, plus a redeem button. The adapter holds the order list, the coin
 * balance, the balance label and the User. RedeemClickListener changes these package-level fields
 * directly after a redeem and then calls notifyDataSetChanged, so getView reads them fresh each
 * time. All rows share one click listener.
 */
package com.ralnetix.follow.orders;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ralnetix.follow.R;
import com.ralnetix.follow.data.Order;
import com.ralnetix.follow.data.User;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseAdapter {
    private View.OnClickListener redeemClickListener = new RedeemClickListener(this);

    Activity activity;
    ArrayList<Order> orders;
    int coins;
    TextView balanceText;
    User user;

    public OrderListAdapter(Activity activity, ArrayList<Order> orders, int coins, TextView balanceText, User user) {
        this.activity = activity;
        this.orders = orders;
        this.coins = coins;
        this.balanceText = balanceText;
        this.user = user;
    }

    @Override
    public final int getCount() {
        return orders.size();
    }

    @Override
    public final Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is also used as the id, so ids shift whenever the list is reloaded.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;

        // A recycled row keeps its OrderViewHolder in the view tag, so findViewById runs only when
        // a row is first inflated.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.order_list_item, null);

            holder = new OrderViewHolder();

            holder.titleText = (TextView) convertView.findViewById(R.id.item_text);
            holder.usernameText = (TextView) convertView.findViewById(R.id.item_username);
            holder.redeemButton = (Button) convertView.findViewById(R.id.item_redeeem);

            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        Order order = orders.get(position);
        // RedeemClickListener finds the order through the holder in the row's tag, so this must be
        // set again on every bind, or a recycled row would redeem the wrong order.
        holder.order = order;

        // Puts the followers into "!!" and the coins into "##". For example, 100 followers for 50
        // coins puts "100" where "!!" was and "50" where "##" was.
        String titleText = activity.getString(R.string.item_title).replaceAll("!!", order.getFollowers()+"").replaceAll("##", order.getCoins()+"");
        holder.titleText.setText(titleText);
        holder.usernameText.setText("(" + order.getUsername() + ")");

        // The button is enabled first because a recycled row may still carry a disabled button
        // from another order.
        holder.redeemButton.setEnabled(true);
        holder.redeemButton.setOnClickListener(redeemClickListener);

        // The button is disabled when the balance cannot cover the price or the order is already
        // redeemed. With 40 coins, a 50-coin order is disabled and a 40-coin order is not.
        if (coins < order.getCoins() || order.getRedeemed() == 1)
            holder.redeemButton.setEnabled(false);

        return convertView;
    }
}
