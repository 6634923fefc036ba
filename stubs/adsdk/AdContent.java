// Stands in for an ad SDK's ad content type (ad size, media content); type only.
package adsdk;

public class AdContent {
}
