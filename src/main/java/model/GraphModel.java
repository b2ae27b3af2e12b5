package model;

/**
 * The state a graph view shares between its helpers.
 */
public class GraphModel {
}
