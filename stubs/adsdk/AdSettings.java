// Stands in for an ad SDK's ad request settings; type only.
package adsdk;

public class AdSettings {
}
