/*
 * Keeps two string tables, vn and en, filled from tab-separated lines of the form key, value,
 * value; getString reads from whichever table type selects. The two load methods parse in the same
 * way and differ only in their source: a working-directory file read with the platform charset, or
 * a stream decoded as UTF-8. The maps are never cleared, so loading again merges the new entries,
 * and later duplicate keys overwrite earlier ones.
 */
package com.cynedor.game.common;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class Localization {

    public static int EN = 1;
    public static int VN = 0;
    public static int type = VN;
    public static HashMap vn = new HashMap();
    public static HashMap en = new HashMap();
    /**
     * Returns null for a key missing from the selected table.
     */
    public static String getString(String key){
        if(type == VN){
            return (String)vn.get(key);
        } else{
            return (String)en.get(key);
        }
    }
    public static void load(){
        BufferedReader br = null;
        try{
            String sCurrentLine;

            br = new BufferedReader(new FileReader("Localize.txt"));

            while ((sCurrentLine = br.readLine()) != null) {
                String[] line = null;
                try{
                    line = sCurrentLine.split("\t");
                    // A line with only two fields puts its key in vn before line[2] throws, so
                    // that key exists in vn but not in en.
                    vn.put(line[0],line[1]);
                    en.put(line[0],line[2]);
                } catch (Throwable t){
                    // a malformed line ends loading
                    return;
                }
            }

        } catch (Throwable ignored){} finally {
            try {
                if(br != null)br.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    public static void load(InputStream is){
        BufferedReader br = null;
        try{
            String sCurrentLine;

            // Unlike the file version, decodes explicitly as UTF-8.
            br = new BufferedReader(new InputStreamReader(is,"UTF-8"));

            while ((sCurrentLine = br.readLine()) != null) {
                String[] line = null;
                try{
                    line = sCurrentLine.split("\t");
                    vn.put(line[0],line[1]);
                    en.put(line[0],line[2]);
                } catch (Throwable t){
                    // a malformed line ends loading
                    return;
                }
            }

        } catch (Throwable ignored){} finally {
            try {
                if(br != null)br.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

}
