// Stand-in for the push SDK's received result, which carries one payload.
package ba;

public class i1_2 {
    public final h1_2 a;

    public i1_2(h1_2 payload) {
        this.a = payload;
    }
}
