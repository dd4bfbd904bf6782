package app.sequences;

/**
 * Adds no members. All behaviour comes from kotlin.sequences.a_2.
 */
public abstract class SequenceBase extends kotlin.sequences.a_2 {}
