/*
 * Opens a named asset through the application context's AssetManager and returns its lines joined
 * into one string with line breaks dropped, for callers that parse JSON text. An IOException is
 * printed rather than thrown, so the result is whatever was read before the error, often an empty
 * string.
 */
package mian.fei.pdf.util;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import mian.fei.pdf.App;

public class Util {
    public static String getJson(String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = App.getContext().getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
