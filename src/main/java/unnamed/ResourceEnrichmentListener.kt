package unnamed

/**
 * Called once enrichment of a resource is done, with the enriched data.
 */
interface ResourceEnrichmentListener {
    /** Receives the enriched resource data. */
    fun onResourceEnriched(enrichedResource: EnrichedResource)
}
