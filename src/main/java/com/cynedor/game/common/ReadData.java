/*
 * Parses text grids into int[20][10] boards, where '-' becomes 0 and any other character becomes
 * 1. Rows are flipped, so the first text line becomes row 19. Single boards come from one file;
 * map files hold a run of 20-line boards that are stored in slots 1 onward. The splash, level and
 * map caches are filled through UtilityGettor and are skipped when already loaded.
 */
package com.cynedor.game.common;

import com.cynedor.engine.utility.UtilityGettor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadData {
    public static int[][] splash;
    public static String SPLASH = "splash.txt";

    public static int[][] getData(String link) {
        int row;
        // Characters past column 9 and lines past the 20th raise index errors that the inner catch
        // swallows, so they are ignored.
        int grid[][] = new int[20][10];

        BufferedReader br = null;
        try {
            String sCurrentLine;

            br = new BufferedReader(new FileReader(link));

            row = 0;
            while ((sCurrentLine = br.readLine()) != null) {
                for (int i = 0; i < sCurrentLine.length(); i++) {
                    try {
                        if (sCurrentLine.charAt(i) == '-') {
                            // Example: the first line "--x" sets grid[19][2] to 1.
                            grid[19 - row][i] = 0;
                        } else {
                            grid[19 - row][i] = 1;
                        }
                    } catch (Throwable t) {
                    }
                }
                row++;
            }

        } catch (Throwable t) {
            // A missing or unreadable file still returns the grid, all zero or partly filled.
            t.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return grid;
    }

    /**
     * level[lvl] holds five boards for each of the levels 0 to 9.
     */
    public static int[][][][] level = new int[10][5][][];

    public static int[][][][] map = new int[10][10][][];

    public static void getMap(String link, int level) {
        int row, currentMap;

        for (int i = 0; i < 10; i++) {
            // All ten slots are reset first, so reloading a level discards its previous maps.
            map[level][i] = new int[20][10];
        }

        BufferedReader br = null;
        try {
            String sCurrentLine;

            br = new BufferedReader(new FileReader(link));

            row = 0;
            // Slot 0 is never filled from the file and stays an empty board.
            currentMap = 1;
            while ((sCurrentLine = br.readLine()) != null) {
                try {
                    // A line longer than 10 characters throws after filling its first ten cells
                    // and skips row++, so the next line writes to the same row.
                    for (int i = 0; i < sCurrentLine.length(); i++) {
                        if (sCurrentLine.charAt(i) == '-') {
                            map[level][currentMap][19 - row][i] = 0;
                        } else {
                            map[level][currentMap][19 - row][i] = 1;
                        }
                    }
                    row++;
                    // Every 20 lines start the next map; once currentMap reaches 10, each further
                    // line throws before row++ and is skipped.
                    if(row == 20){
                        currentMap ++;
                        row = 0;
                    }
                } catch (Throwable t) {
                    continue;
                }
            }

        } catch (Throwable t) {
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void load(String fileName) {
        // Only the splash file name is handled; any other name does nothing.
        if (fileName.compareTo(SPLASH) == 0) {
            if (splash == null) {
                splash = UtilityGettor.inst().getData(fileName);
            }
        }
    }

    public static int[][] loadData(InputStream inputStream) {
        int row, col;
        int grid[][] = new int[20][10];
        BufferedReader br = null;
        try {
            String sCurrentLine;
            br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            row = 0;
            while ((sCurrentLine = br.readLine()) != null) {
                for (col = 0; col < sCurrentLine.length(); col++) {
                    try {
                        if (sCurrentLine.charAt(col) == '-') {
                            grid[19 - row][col] = 0;
                        } else {
                            grid[19 - row][col] = 1;
                        }
                    } catch (Throwable t) {
                    }
                }
                row++;
            }

        } catch (Throwable t) {
            // Unlike getData, a read or decoding failure returns null rather than a partial grid.
            grid = null;
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return grid;
    }

    public static void loadDataLevel(int lvl) {
        // For example, level 3 loads 3_1.txt to 3_5.txt into slots 0 to 4.
        if (level[lvl][0] == null) {
            for (int i = 0; i < 5; i++) {
                level[lvl][i] = UtilityGettor.inst().getData("" + lvl + "_" + (i + 1) + ".txt");
            }
        }
    }

    public static void loadDataMap(int lvl) {
        // Slot 1 is checked because it is the first slot that a map file fills.
        if (map[lvl][1] == null) {
            UtilityGettor.inst().getMap("level" + lvl + ".txt", lvl);
        }
    }

    public static void loadMap(InputStream inputStream, int level) {
        int row, currentMap;

        for (int i = 0; i < 10; i++) {
            map[level][i] = new int[20][10];
        }

        BufferedReader br = null;
        try {
            String sCurrentLine;

            br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            row = 0;
            currentMap = 1;
            while ((sCurrentLine = br.readLine()) != null) {
                try {
                    for (int i = 0; i < sCurrentLine.length(); i++) {
                        if (sCurrentLine.charAt(i) == '-') {
                            map[level][currentMap][19 - row][i] = 0;
                        } else {
                            map[level][currentMap][19 - row][i] = 1;
                        }
                    }
                    row++;
                    if(row == 20){
                        currentMap ++;
                        row = 0;
                    }
                } catch (Throwable t) {
                    continue;
                }
            }

        } catch (Throwable t) {
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void main(String[] args) {
        loadDataMap(6);
    }
}
