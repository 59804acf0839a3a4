// Stands in for com.tencent.imsdk.friendship.TIMFriend (Tencent IM SDK): an account in the logged-in user's relation lists (here: the block list).
package com.tencent.imsdk.friendship;

public class TIMFriend {

    private final String identifier;

    public TIMFriend(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
