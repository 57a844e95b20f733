/*
 * Only two zones exist, so a switch over PRIMARY and SECONDARY covers every case.
 */
package unnamed;

/**
 * The groups of back-end services that ApiClientFactory keeps one OkHttp client for. The
 * secondary zone's calls carry another token prefix and are not re-authenticated.
 */
public enum Zone {
    PRIMARY,
    SECONDARY
}
