// Stand-in for the TextDrawable library's com.amulyakhare.textdrawable.util.ColorGenerator (not served):
// only MATERIAL and getColor(key), which picks from a fixed palette by the key's hashCode.
package com.amulyakhare.textdrawable.util;

public class ColorGenerator {

    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6,
            0xff4db6ac, 0xff81c784, 0xffff8a65, 0xffa1887f, 0xff90a4ae, 0xffffb74d});

    private final int[] colors;

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors[Math.abs(key.hashCode() % colors.length)];
    }
}
