/*
 * Holds a third five-entry density table built the same way. addItem keeps the list order for
 * display and the map for lookup by name, so any new entry should be added through it.
 */
package com.cytaria.vulcanmaterialscompany.app.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SandDensityContent {

    /**
     * Density items.
     */
    public static List<DensityItem> ITEMS = new ArrayList<DensityItem>();

    /**
     * Density items, by name.
     */
    public static Map<String, DensityItem> ITEM_MAP = new HashMap<String, DensityItem>();



    static {

        addItem(new DensityItem("Traprock", 110));
        addItem(new DensityItem("Limestone", 106));
        addItem(new DensityItem("Granite", 106));
        addItem(new DensityItem("Sand & Gravel", 110));
        addItem(new DensityItem("Sandstone", 100));
    }

    private static void addItem(DensityItem item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.name, item);
    }
}
