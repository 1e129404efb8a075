package com.selmedor.wosh.util;

import android.content.res.Resources;

import com.selmedor.wosh.R;
import com.selmedor.wosh.app.App;

import java.util.HashMap;
import java.util.Map;

/**
 * The banks of R.array.bank_list ("Name_CODE" items), by code. The card colours are the colour
 * resources bank_<code>_above and bank_<code>_below, code in lower case.
 */
public class BankInfo {

    public static class BankItem {
        public String bankName;
        /**
         * The icon is the asset bankicon/<iconName>.png.
         */
        public String iconName;
        public int aboveColor;
        public int belowColor;
    }

    private static final Map<String, BankItem> banks = new HashMap<>();

    public static void load() {
        Resources res = App.getInstance().getResources();
        String pkg = App.getInstance().getPackageName();
        for (String entry : res.getStringArray(R.array.bank_list)) {
            String[] parts = entry.split("_");
            BankItem item = new BankItem();
            item.bankName = parts[0];
            item.iconName = parts[1];
            item.aboveColor = res.getIdentifier("bank_" + parts[1].toLowerCase() + "_above", "color", pkg);
            item.belowColor = res.getIdentifier("bank_" + parts[1].toLowerCase() + "_below", "color", pkg);
            banks.put(parts[1], item);
        }
    }

    /**
     * null for a code bank_list does not name.
     */
    public static BankItem fromCode(String code) {
        return banks.get(code);
    }
}
