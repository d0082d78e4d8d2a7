package com.oblalio.jetpack.bean;

/**
 * Element type of HotLiveGoodsAdapter; it reads no member.
 */
public class FriendLocationList {
}
