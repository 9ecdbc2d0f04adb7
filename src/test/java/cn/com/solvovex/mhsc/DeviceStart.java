package cn.com.solvovex.mhsc;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;


/**
 * The start command (README "Start the app"): the back end's stand-in on localhost, then the app
 * under Robolectric from its launcher, printing each screen and saving its picture in
 * target/screens, then commands from standard input: tap TEXT-OR-ID, type ID TEXT, enter ID (the
 * keyboard's action key in that field), swipe (the showing pager to its next page), scroll [up],
 * turn SHOWN WANTED (a picker's wheel), back, wait MS, quit.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class DeviceStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(DeviceStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void device() throws Exception {
        Device device = new Device().recordScreens(new File("target/screens")).printScreens(System.out).start(Device.launcher());
        System.out.println(device.describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "tap":
                        device.tap(line.trim().substring(4).trim());
                        break;
                    case "type":
                        device.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "enter":
                        device.enter(words[1]);
                        break;
                    case "swipe":
                        device.swipe();
                        break;
                    case "scroll":
                        device.scroll(words.length < 2 || !"up".equals(words[1]));
                        break;
                    case "turn":
                        device.turn(words[1], words[2]);
                        break;
                    case "back":
                        device.back();
                        break;
                    case "wait":
                        device.settle(Long.parseLong(words[1]));
                        break;
                    case "":
                        continue;
                    default:
                        System.out.println("commands: tap TEXT-OR-ID | type ID TEXT | enter ID | swipe | scroll [up] | turn SHOWN WANTED | back | wait MS | quit");
                        continue;
                }
            } catch (Exception e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.println(device.describe());
        }
    }
}
