// Stand-in for DoraemonKit's NetworkRecord (com.didichuxing.doraemonkit.kit.network.bean); the debugging kit is too
// large to take in for one bean. The app only passes it along.
package com.didichuxing.doraemonkit.kit.network.bean;

public class NetworkRecord {
}
