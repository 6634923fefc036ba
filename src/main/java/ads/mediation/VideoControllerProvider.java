/*
 * Single-method interface through which an object exposes its VideoControllerWrapper.
 */
package ads.mediation;

import adcore.VideoControllerWrapper;

public interface VideoControllerProvider {

    VideoControllerWrapper getVideoController();
}
