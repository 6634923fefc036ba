// Stand-in for the push SDK's notification payload.
package ba;

import org.json.JSONObject;

public class h1_2 {
    /** Title. */
    public String d;
    /** Body. */
    public String e;
    /** Additional data; empty when none came. */
    public JSONObject f;
    /** Big picture URL. */
    public String g;
}
