// Stands in for an ad SDK's loaded mediation ad; type only.
package adsdk;

public class AdLoadResult {
}
