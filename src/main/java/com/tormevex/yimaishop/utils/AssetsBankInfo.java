/*
 * Finds a card's issuing bank by reading the bundled asset line by line on every call. It returns
 * the text after the first comma of the first line whose key before that comma equals the given
 * prefix.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 按银行卡号前6位（发卡行识别码）查开户行：数据在assets/bank_bin.txt，每行"前6位,银行名-卡种"
 */
public class AssetsBankInfo {

    private static final String FILE = "bank_bin.txt";

    /**
     * 返回"银行名-卡种"，查不到时返回空串
     */
    public static String getNameOfBank(Context context, long bin) {
        // Keys are compared as text. For example, bin 123456 matches the line "123456,Name-Type"
        // and yields "Name-Type"; spaces around either part are trimmed.
        String key = String.valueOf(bin);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int comma = line.indexOf(',');
                // comma > 0 skips lines that have no comma or an empty key.
                if (comma > 0 && line.substring(0, comma).trim().equals(key)) {
                    return line.substring(comma + 1).trim();
                }
            }
        } catch (IOException e) {
            // An unreadable asset falls through to the empty result, the same as a miss.
            e.printStackTrace();
        }
        return "";
    }
}
