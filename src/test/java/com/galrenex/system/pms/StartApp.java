/*
 * Reads a step script from target/start-steps.txt, drives the app through AppDriver one step at a
 * time, and builds a text report of the screen after each step. start launches the app, then walks
 * the script's tokens: each step word takes its own arguments from the same list, so the index
 * moves forward by a different amount per step. After launch and after every step, show records
 * the screenshot path, the foreground activity, its texts and any intents that were started
 * outside. The report builds up in the report field and is written in the finally block, so a
 * failing step still leaves a report of every step before it.
 */
package com.galrenex.system.pms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start command's runner (./start runs it; `mvn test` leaves it out, its name matches no test
 * pattern): launches the app against the company server's stand-in, follows the steps in
 * target/start-steps.txt (click ID [N], longclick ID [N], type ID TEXT, search ID, tab ID N,
 * scroll ID, pick FILE, back), and after each reports the foreground activity and its texts,
 * and saves the screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Grows across all show calls and is written to disk only once, at the end of start.
     */
    private final StringBuilder report = new StringBuilder();

    @Test
    public void start() throws Exception {
        List<String> steps = Files.readAllLines(Paths.get("target/start-steps.txt"));
        // Blank lines are dropped so steps can be separated by empty lines; each remaining line is
        // one token, so a typed TEXT is a whole line and may contain spaces.
        steps.removeIf(String::isEmpty);
        AppDriver driver = new AppDriver();
        report.append("company server stand-in listening on ").append(driver.server.url()).append('\n');
        try {
            driver.launch();
            show(driver, 0, "launch");
            // i indexes tokens and n counts steps; only n is advanced by the loop header, while
            // the body moves i past however many tokens the step used. Example:
            // "click","btn","2","back" gives step 1 = click btn 2 (i goes 0→3), then step 2 = back
            // (i goes 3→4).
            for (int i = 0, n = 1; i < steps.size(); n++) {
                String step = steps.get(i++);
                if (step.equals("click") || step.equals("longclick")) {
                    String id = steps.get(i++);
                    // The optional N is taken only when the next token is all digits, so a
                    // following step word such as back is left for the next step and nth defaults
                    // to 1; the bounds check lets a click be the script's last step.
                    boolean given = i < steps.size() && steps.get(i).matches("\\d+");
                    int nth = given ? Integer.parseInt(steps.get(i++)) : 1;
                    // Rebuilt for the report; N is echoed only when the script gave it.
                    step += " " + id + (given ? " " + nth : "");
                    if (step.startsWith("click")) {
                        driver.click(id, nth);
                    } else {
                        driver.longClick(id, nth);
                    }
                } else if (step.equals("type")) {
                    step += " " + steps.get(i) + " " + steps.get(i + 1);
                    driver.type(steps.get(i), steps.get(i + 1));
                    i += 2;
                } else if (step.equals("search")) {
                    step += " " + steps.get(i);
                    driver.search(steps.get(i++));
                } else if (step.equals("tab")) {
                    step += " " + steps.get(i) + " " + steps.get(i + 1);
                    // The second argument must parse as an int, or a NumberFormatException ends
                    // the run.
                    driver.tab(steps.get(i), Integer.parseInt(steps.get(i + 1)));
                    i += 2;
                } else if (step.equals("scroll")) {
                    step += " " + steps.get(i);
                    driver.scroll(steps.get(i++));
                } else if (step.equals("back")) {
                    driver.back();
                } else if (step.equals("pick")) {
                    step += " " + steps.get(i);
                    driver.pick(steps.get(i++));
                } else {
                    throw new IllegalArgumentException("Unknown step " + step
                            + " (click ID [N], longclick ID [N], type ID TEXT, search ID, tab ID N, scroll ID, pick FILE, back)");
                }
                show(driver, n, step);
            }
        } finally {
            // Runs whether or not a step threw, so the report still covers every step shown before
            // the failure.
            driver.close();
            Files.write(Paths.get("target/start-report.txt"), report.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void show(AppDriver driver, int n, String step) throws Exception {
        // A screenshot is taken only when an activity is in the foreground, named by the step
        // number padded to two digits (step 7 gives "07"); otherwise png stays null and the report
        // line reads "screen: null".
        File png = driver.foreground() == null ? null : driver.screenshot(String.format("%02d", n));
        report.append("== ").append(n).append(". ").append(step).append('\n')
                .append("activity: ").append(driver.foreground() == null ? "(none)" : driver.foreground().getClass().getName()).append('\n');
        for (String text : driver.texts()) {
            report.append("  ").append(text.replace('\n', ' ')).append('\n');
        }
        for (android.content.Intent intent : driver.outside) {
            report.append("started outside this build: ").append(intent).append('\n');
        }
        // Cleared after listing so each step reports only the intents its own actions started.
        driver.outside.clear();
        report.append("screen: ").append(png).append('\n');
    }
}
