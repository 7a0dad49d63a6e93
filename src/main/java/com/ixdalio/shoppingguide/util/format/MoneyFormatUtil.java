package com.ixdalio.shoppingguide.util.format;

import java.text.DecimalFormat;

public class MoneyFormatUtil {

    /**
     * Grouped by thousands, with at most two decimals: 12345.6 gives "12,345.6".
     */
    public static String format(double money) {
        return new DecimalFormat("#,##0.##").format(money);
    }
}
