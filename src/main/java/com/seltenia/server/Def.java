/*
 * Holds two fixed string constants that other code reads by name.
 */
package com.seltenia.server;

public class Def {
    public static final String GAMECODE = "0015"; // 모바일 게임코드
    public static final String TELECOM = "GMT"; //이통사  
}
