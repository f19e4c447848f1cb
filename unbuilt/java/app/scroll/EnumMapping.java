/*
 * Maps v_2 ordinals to switch cases. Only ordinal 2 maps to case 1, and every other ordinal stays
 * 0.
 */
package app.scroll;

public abstract class EnumMapping {
    public static final int[] $SwitchMap$a0$v_2;

    static {
        int[] mapping = new int[v_2.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$a0$v_2 = mapping;
    }
}
