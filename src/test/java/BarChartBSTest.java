import static org.junit.Assert.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

// Runs the real applet as a host does: parameters from a stub, size, init, then paint.
// At 470x270 the bars stand on y=220, get 200 px of height and share 400 px of width from x=50.
public class BarChartBSTest {

    private static final int SPODOK = 220;

    private static BufferedImage kresli(String... parametre) {
        Map<String, String> mapa = new HashMap<>();
        for (int k = 0; k < parametre.length; k += 2) mapa.put(parametre[k], parametre[k + 1]);
        BarChartBS applet = new BarChartBS();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return mapa.get(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        applet.setSize(470, 270);
        applet.init();
        BufferedImage obraz = biely();
        applet.paint(obraz.createGraphics());
        return obraz;
    }

    // A white canvas of the applet's size.
    private static BufferedImage biely() {
        BufferedImage obraz = new BufferedImage(470, 270, BufferedImage.TYPE_INT_RGB);
        Graphics g = obraz.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 470, 270);
        return obraz;
    }

    // Height of the front face at its left edge x, counted up from the baseline in colour rgb.
    private static int vyska(BufferedImage obraz, int x, int rgb) {
        int y = SPODOK - 1;
        while (y >= 0 && (obraz.getRGB(x, y) & 0xFFFFFF) == rgb) y--;
        return SPODOK - 1 - y;
    }

    @Test
    public void barsFromNumbersAreInProportionToTheLargestValue() {
        BufferedImage obraz = kresli("NUMBERS", "5,10,");
        assertEquals(100, vyska(obraz, 50, 0xCCFFFF));
        assertEquals(200, vyska(obraz, 250, 0x66FFFF));
    }

    @Test
    public void legendLabelsAreDrawnBelowTheBarsInsteadOfTheValues() {
        BufferedImage obraz = kresli("NUMBERS", "5,10,", "LEGEND", "Jan,Feb,");
        BufferedImage ocakavany = biely();
        Graphics g = ocakavany.createGraphics();
        g.setColor(new Color(0xCCFFFF).darker());
        g.drawString("Jan", 50, 240);
        g.setColor(new Color(0x66FFFF).darker());
        g.drawString("Feb", 250, 250);
        for (int y = SPODOK + 1; y < 270; y++)
            for (int x = 45; x < 470; x++)
                assertEquals("pixel " + x + "," + y, ocakavany.getRGB(x, y), obraz.getRGB(x, y));
    }

    @Test
    public void colorsAreTakenInOrderAndRepeat() {
        // Three bars of 123 px, 133 px apart.
        BufferedImage obraz = kresli("NUMBERS", "1,1,1,", "COLOR", "FF0000,0000FF,");
        assertEquals(200, vyska(obraz, 50, 0xFF0000));
        assertEquals(200, vyska(obraz, 183, 0x0000FF));
        assertEquals(200, vyska(obraz, 316, 0xFF0000));
    }

    @Test
    public void numbersRules() {
        // The last value has no comma and is dropped: 5 is the maximum and fills the height.
        assertEquals(200, vyska(kresli("NUMBERS", "5,10"), 50, 0xCCFFFF));
        // An empty or non-numeric value keeps its slot, at zero height, even as the first entry,
        // so the second bar takes the second colour.
        BufferedImage obraz = kresli("NUMBERS", ",5,");
        assertEquals(0, vyska(obraz, 50, 0xCCFFFF));
        assertEquals(200, vyska(obraz, 250, 0x66FFFF));
        // All zeros: no division by the zero maximum, the bars stay flat.
        obraz = kresli("NUMBERS", "0,0,");
        assertEquals(0, vyska(obraz, 50, 0xCCFFFF));
        assertEquals(0, vyska(obraz, 250, 0x66FFFF));
        // No NUMBERS, so no bars: the grid is drawn alone.
        obraz = kresli();
        assertEquals(0, vyska(obraz, 50, 0xCCFFFF));
        assertEquals(0x808080, obraz.getRGB(100, 20) & 0xFFFFFF);
    }

    @Test
    public void colorKeepsOnlyTheFirstTwelve() {
        StringBuilder farby = new StringBuilder();
        for (int k = 1; k <= 13; k++) farby.append(String.format("%02X0000,", k * 10));
        // Thirteen bars of 20 px, 30 px apart: the 12th takes the 12th colour, the 13th the first.
        BufferedImage obraz = kresli("NUMBERS", "1,1,1,1,1,1,1,1,1,1,1,1,1,", "COLOR", farby.toString());
        assertEquals(200, vyska(obraz, 50 + 11 * 30, 0x780000));
        assertEquals(200, vyska(obraz, 50 + 12 * 30, 0x0A0000));
    }
}
