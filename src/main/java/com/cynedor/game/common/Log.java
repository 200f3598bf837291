/*
 * Static console logger that the shared log flag switches on and off; the two-string overloads
 * join their arguments with "  :  ", and the int overloads convert to a string first.
 */
package com.cynedor.game.common;

public class Log {
    public static boolean log = true;

    public static void print(String s) {
        if (log) {
            System.out.print(s);
        }
    }

    public static void println(String s) {
        if (log) {
            System.out.println(s);
        }
    }

    public static void print(String s, String s1) {
        print("" + s + "  :  " + "" + s1);
    }

    public static void println(String s, String s1) {
        println("" + s + "  :  " + "" + s1);
    }

    public static void print(int n) {
        print("" + n);
    }

    public static void println(int n) {
        println("" + n);
    }

    public static void print(boolean b) {
        if (log) {
            System.out.print(b);

        }
    }

    public static void println(boolean b) {
        if (log) {
            System.out.println(b);
        }
    }
}
