/*
 * Holds the IDs of four mipmap image resources, passed where Android expects a drawable resource
 * ID.
 */
package com.jalderen.taurus_share;

public final class R$mipmap {
	public static final int icon_share_down = 2131755572;

	public static final int icon_share_friend = 2131755574;

	public static final int icon_share_wechat = 2131755576;

	public static final int icon_share_weibo = 2131755577;

	private R$mipmap() {}
}
