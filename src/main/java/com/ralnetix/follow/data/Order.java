/*
 * Plain mutable bean with no checks: every field starts at zero or null and changes only through
 * its setter, so a value read back is whatever was last set.
 */
package com.ralnetix.follow.data;

/**
 * One row of the Orders table: followers ordered for an account at a price in coins.
 */
public final class Order {
    private int orderID;
    private String username;
    /**
     * Kept as an int, not a boolean, and this class does not limit its values.
     */
    private int redeemed;
    private int coins;
    private int followers;

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(int redeemed) {
        this.redeemed = redeemed;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }
}
