package com.evdavex.GameHints;

/**
 * Enumerates the hint kinds, from NONE and LEVEL to the container-specific kinds.
 */
public enum LevelHintType 
{
	NONE,
	LEVEL,
	GENERATOR,
	FINAL,
	JAR,
	ARRAY,
	TIMER,
	JOKER,
	FIFO,
	STACK
}
