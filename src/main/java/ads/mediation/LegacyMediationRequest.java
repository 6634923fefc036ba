/*
 * Deprecated marker interface that adds no members to MediationTargeting.
 */
package ads.mediation;

@Deprecated
public interface LegacyMediationRequest extends MediationTargeting {
}
