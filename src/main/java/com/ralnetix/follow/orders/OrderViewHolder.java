/*
 * Holds one order row's views and the order that row currently shows; it is stored in the row
 * view's tag.
 */
package com.ralnetix.follow.orders;

import android.widget.Button;
import android.widget.TextView;

import com.ralnetix.follow.data.Order;

final class OrderViewHolder {
    Order order;
    TextView titleText;
    TextView usernameText;
    Button redeemButton;
}
