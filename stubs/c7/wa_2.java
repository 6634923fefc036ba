// Stand-in for the ad SDK's mediation adapter creator; plain.
package c7;

public class wa_2 {
}
