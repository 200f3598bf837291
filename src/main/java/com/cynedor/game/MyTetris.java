/*
 * Holds global static state: game is the PortalGame that onBackPress and share reach through this
 * class, next to shared text fields, a live flag, an app id and database connection constants.
 */
package com.cynedor.game;

public class MyTetris {

    public static String content = "";
    public static String number = "";
    public static boolean live = true;
    /**
     * PortalGame.onBackPress and share dereference this field directly, so it must be set before
     * either one runs.
     */
    public static PortalGame game = null;
    public static String appId = "YOUR_FACEBOOK_APP_ID";
    // JDBC driver name and database URL
    private static final String JDBC_DRIVER = "com.mysql.jdbc.Driver";
    private static final String DB_URL = "jdbc:mysql://localhost:3306/tetris";

    //  Database credentials
    private static final String USER = "root";
    private static final String PASS = "";
}
