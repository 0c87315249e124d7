/*
 * Static identifiers; both addresses are built once when the class loads, so later changes to cid
 * or pid_game don't reach them.
 */
package com.selrolio.blockeightpuzzles;

public class Defaultdata {
	public static int cid = 10003;
	public static String score_row = "10";
	public static String pid_game = "910";
	public static String RateUrl = "http://www.games-portal.example/wap/index.aspx?Cid=" + cid + "&Appid=" + pid_game;
	public static String defaultUrl = "http://www.games-portal.example/wap/index.aspx?Cid=" + cid;
}
