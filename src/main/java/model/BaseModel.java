package model;

/** The model side of the MVP screens: a presenter's data source, made by reflection from a type argument. */
public interface BaseModel {
}
