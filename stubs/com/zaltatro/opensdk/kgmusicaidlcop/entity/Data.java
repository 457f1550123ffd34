package com.zaltatro.opensdk.kgmusicaidlcop.entity;

import java.io.Serializable;

/**
 * Stand-in for the KuGou music open SDK's data holder (not served by any registry): its song
 * entity, which the SDK's listeners pass.
 */
public class Data {

    public static class Song implements Serializable {
    }
}
