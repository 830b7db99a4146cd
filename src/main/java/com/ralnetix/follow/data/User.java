/*
 * Carries an account's name, picture URL and its post, follower and following counts as strings,
 * and passes them between activities in a Parcel. A Parcel is read back by position, so
 * writeToParcel and the private Parcel constructor must keep the same field order.
 */
package com.ralnetix.follow.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account a user names. Parcelable, since the activities pass it as the "user" extra.
 */
public final class User implements Parcelable {
    private String username;
    private String userpicUrl;
    /**
     * The counts are stored as text, such as "345", and nothing here parses them.
     */
    private String posts;
    private String followers;
    private String following;

    public User() {
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. A new field must go
     * at the same position in both methods, or the later fields come back shifted.
     */
    private User(Parcel in) {
        username = in.readString();
        userpicUrl = in.readString();
        posts = in.readString();
        followers = in.readString();
        following = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a User from a
     * Parcel. newArray only allocates the array.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(userpicUrl);
        dest.writeString(posts);
        dest.writeString(followers);
        dest.writeString(following);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpicUrl() {
        return userpicUrl;
    }

    public void setUserpicUrl(String userpicUrl) {
        this.userpicUrl = userpicUrl;
    }

    public String getPosts() {
        return posts;
    }

    public void setPosts(String posts) {
        this.posts = posts;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }
}
