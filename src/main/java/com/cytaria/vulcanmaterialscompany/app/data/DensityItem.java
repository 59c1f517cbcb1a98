/*
 * A plain mutable holder pairing a display name with a density; the picker shows both and passes
 * on only the density.
 */
package com.cytaria.vulcanmaterialscompany.app.data;

/**
 * One row of a density table: a rock type and its density in lb/cu ft.
 */
public class DensityItem {

    public String name;
    public double density;

    public DensityItem(String name, double density) {
        this.name = name;
        this.density = density;
    }
}
