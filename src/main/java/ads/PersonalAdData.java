package ads;

/**
 * One of the developer's own apps, shown as a personal ad.
 */
public class PersonalAdData {
    public String packageName;
    public String appName;
    public String iconUrl;
    public String description;
}
