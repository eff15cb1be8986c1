package events;

import matching.MatchingPipeline;

/**
 * Result of matching one {@code target}: its number in the run (from 1) and the pipeline that
 * ranked it.
 */
@SuppressWarnings("rawtypes")
public class MatchEvent {

	private int number;
	private MatchingPipeline pipeline;
	private Object target;

	public MatchEvent(int number, MatchingPipeline pipeline, Object target) {
		this.number = number;
		this.pipeline = pipeline;
		this.target = target;
	}

	public int getNumber() {
		return number;
	}

	public MatchingPipeline getPipeline() {
		return pipeline;
	}

	public Object getTarget() {
		return target;
	}
}
