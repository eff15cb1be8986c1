package events;

import matching.MatchingPipeline;

/**
 * Result of matching one target: the pipeline that ranked it.
 */
@SuppressWarnings("rawtypes")
public class MatchEvent {

	private MatchingPipeline pipeline;

	public MatchEvent(int number, MatchingPipeline pipeline, Object target) {
		this.pipeline = pipeline;
	}

	public MatchingPipeline getPipeline() {
		return pipeline;
	}
}
