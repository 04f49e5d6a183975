/*
 * Reads every layout XML under src/main/res/layout relative to the working directory, in two
 * passes. The first pass collects each id written as android:id in any file, and keeps each file's
 * name and text. The second pass finds android:text and android:hint values that equal one of
 * those ids. The test fails with a file:word pair for each match.
 */
package com.melvarel.hybx;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Layouts show words a user reads: no text or hint repeats a view id. */
public class LayoutWordsTest {

    @Test
    public void noLayoutShowsAnIdNameAsItsTextOrHint() throws Exception {
        // listFiles gives null when the directory is absent, and the loop below then throws, so
        // the test must run from the module root.
        File[] layouts = new File("src/main/res/layout").listFiles((dir, name) -> name.endsWith(".xml"));
        Set<String> ids = new HashSet<>();
        List<String> sources = new ArrayList<>();
        for (File f : layouts) {
            String xml = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            sources.add(f.getName() + "\n" + xml);
            Matcher id = Pattern.compile("android:id=\"@\\+?id/(\\w+)\"").matcher(xml);
            while (id.find()) {
                ids.add(id.group(1));
            }
        }
        List<String> shown = new ArrayList<>();
        for (String source : sources) {
            // Only a bare word in quotes can match, so a @string/ reference never does. An id
            // declared in a different layout still counts.
            Matcher word = Pattern.compile("android:(?:text|hint)=\"(\\w+)\"").matcher(source);
            while (word.find()) {
                if (ids.contains(word.group(1))) {
                    // The file name is the text before the first newline, which was put in front
                    // of the XML when the file was read.
                    shown.add(source.substring(0, source.indexOf('\n')) + ": " + word.group(1));
                }
            }
        }
        assertTrue("id names shown as words: " + shown, shown.isEmpty());
    }
}
