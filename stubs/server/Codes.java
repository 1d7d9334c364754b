/*
 * The backend stand-in of the shop app, for runs and tests: SMS and e-mail codes. Sending them is an outside
 * service, so the code is only printed on the console.
 */
package server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** The last code sent to each phone or e-mail address. */
public class Codes {

    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /**
     * Makes a new 4-digit code (the app's code fields take four) for the phone or e-mail, replacing the one
     * before, and prints it.
     */
    public String send(String to) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(to, code);
        System.out.println((to.contains("@") ? "E-mail code for " : "SMS code for ") + to + ": " + code);
        return code;
    }

    /** True when code is the last one sent to the address; a matching code is used up. */
    public boolean check(String to, String code) {
        if (code == null || !code.equals(codes.get(to))) {
            return false;
        }
        codes.remove(to);
        return true;
    }

    /** The code that the console shows for the address, for runs and tests; null if none. */
    public String last(String to) {
        return codes.get(to);
    }
}
