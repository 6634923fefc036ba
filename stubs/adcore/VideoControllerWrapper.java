// Stands in for an ad SDK's video controller; type only.
package adcore;

public class VideoControllerWrapper {
}
