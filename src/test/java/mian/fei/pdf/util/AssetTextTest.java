/*
 * Checks the asset text helpers against a direct UTF-8 read of asset "f1". The list helper must
 * return its lines, and both string helpers must return those lines joined with no separator. A
 * missing asset must give an empty string or list rather than an exception.
 */
package mian.fei.pdf.util;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import mian.fei.pdf.App;
import mian.fei.pdf.Screens;

import org.junit.Test;

/** Asset text helpers: ThisUtils.getStringFromAssets / getStringListFromAssets and Util.getJson. */
public class AssetTextTest extends Screens {

    @Test public void readsAssetLinesAndMissingAssetGivesEmpty() throws Exception {
        List<String> lines;
        try (InputStream in = App.getContext().getAssets().open("f1")) {
            lines = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList());
        }
        // More than one line is needed so that the join drops a real line break and the string
        // checks differ from the raw file.
        assertTrue(lines.size() > 1);
        assertEquals(lines, ThisUtils.getStringListFromAssets("f1"));
        assertEquals(String.join("", lines), ThisUtils.getStringFromAssets("f1"));
        assertEquals(String.join("", lines), Util.getJson("f1"));

        assertEquals("", ThisUtils.getStringFromAssets("missing"));
        assertTrue(ThisUtils.getStringListFromAssets("missing").isEmpty());
        assertEquals("", Util.getJson("missing"));
    }
}
