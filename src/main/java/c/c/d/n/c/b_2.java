/*
 * Holds a grid of bytes, width by height, and prints it as text. Cells are stored row first, so
 * every accessor takes x then y but indexes a[y][x]; b is the width and c the height. toString
 * writes " 0" or " 1" for each cell and two spaces for any other value, so a 2x1 grid holding 1
 * and 5 prints " 1  " and then a newline.
 */
package c.c.d.n.c;

public final class b_2 {

    public final byte[][] a;
    public final int b;
    public final int c;

    public b_2(int width, int height) {
        a = new byte[height][width];
        this.b = width;
        this.c = height;
    }

    public byte a(int x, int y) {
        return a[y][x];
    }

    public void a(int x, int y, int value) {
        a[y][x] = (byte) value;
    }

    public void a(int x, int y, boolean value) {
        a[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        // Two characters per cell plus spare room, so the builder seldom needs to grow.
        StringBuilder result = new StringBuilder(2 * b * c + 2);
        for (int y = 0; y < c; ++y) {
            byte[] bytesY = a[y];
            for (int x = 0; x < b; ++x) {
                switch (bytesY[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }

}
