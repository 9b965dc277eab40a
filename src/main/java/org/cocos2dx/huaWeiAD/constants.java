package org.cocos2dx.huaWeiAD;

public class constants {

    public static final String switchKey = "huaWeiGame";
    public static final String switchName = "showAD";
    // the label server; runs and tests point it at this machine
    public static String labelServer = "http://127.0.0.1:8000/";
}
