package clientcore;

/**
 * Client settings handed to a client on creation. The location client needs none of them, so it
 * accepts null.
 */
public final class ClientConfig {
}
