/*
 * Attaches the client socket, user-agent, raw text and receive time to a request; transient keeps
 * them out of Java serialization.
 */
package com.sysato.virgo.connection;

import com.sysato.socket.bean.BaseReq;

import unnamed.ClientSocket;

public class Request extends BaseReq {

	public transient ClientSocket socket;

	public transient String ua;
	public transient String raw;
	public transient long bizReceiveTime;

}
