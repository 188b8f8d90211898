package com.mm.weather.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Life indexes, one list per index with one entry per day starting today. Each entry has a short
 * rating (desc, e.g. "适宜") and advice (detail).
 */
public class LifeIndex implements Serializable {
    private List<RainGearIndex> rainGearIndex;
    private List<UltravioletIndex> ultravioletIndex;
    private List<AnglingIndex> anglingIndex;
    private List<CarWashingIndex> carWashingIndex;
    private List<AllergyIndex> allergyIndex;
    private List<DryingIndex> dryingIndex;
    private List<ColdRiskIndex> coldRiskIndex;
    private List<SportIndex> sportIndex;
    private List<MorningExerciseIndex> morningExerciseIndex;
    private List<ComfortIndex> comfortIndex;
    private List<TravelIndex> travelIndex;
    private List<DatingIndex> datingIndex;
    private List<TrafficIndex> trafficIndex;
    private List<MakeUpIndex> makeUpIndex;
    private List<AirConditionerIndex> airConditionerIndex;
    private List<AQIIndex> AQIIndex;
    private List<DressingIndex> dressingIndex;

    public List<RainGearIndex> getRainGearIndex() {
        return rainGearIndex;
    }

    public List<UltravioletIndex> getUltravioletIndex() {
        return ultravioletIndex;
    }

    public List<AnglingIndex> getAnglingIndex() {
        return anglingIndex;
    }

    public List<CarWashingIndex> getCarWashingIndex() {
        return carWashingIndex;
    }

    public List<AllergyIndex> getAllergyIndex() {
        return allergyIndex;
    }

    public List<DryingIndex> getDryingIndex() {
        return dryingIndex;
    }

    public List<ColdRiskIndex> getColdRiskIndex() {
        return coldRiskIndex;
    }

    public List<SportIndex> getSportIndex() {
        return sportIndex;
    }

    public List<MorningExerciseIndex> getMorningExerciseIndex() {
        return morningExerciseIndex;
    }

    public List<ComfortIndex> getComfortIndex() {
        return comfortIndex;
    }

    public List<TravelIndex> getTravelIndex() {
        return travelIndex;
    }

    public List<DatingIndex> getDatingIndex() {
        return datingIndex;
    }

    public List<TrafficIndex> getTrafficIndex() {
        return trafficIndex;
    }

    public List<MakeUpIndex> getMakeUpIndex() {
        return makeUpIndex;
    }

    public List<AirConditionerIndex> getAirConditionerIndex() {
        return airConditionerIndex;
    }

    public List<AQIIndex> getAQIIndex() {
        return AQIIndex;
    }

    public List<DressingIndex> getDressingIndex() {
        return dressingIndex;
    }

    /** One day of one index. */
    public static class Entry implements Serializable {
        private String desc;
        private String detail;

        public String getDesc() {
            return desc;
        }

        public String getDetail() {
            return detail;
        }
    }

    public static class RainGearIndex extends Entry {
    }

    public static class UltravioletIndex extends Entry {
    }

    public static class AnglingIndex extends Entry {
    }

    public static class CarWashingIndex extends Entry {
    }

    public static class AllergyIndex extends Entry {
    }

    public static class DryingIndex extends Entry {
    }

    public static class ColdRiskIndex extends Entry {
    }

    public static class SportIndex extends Entry {
    }

    public static class MorningExerciseIndex extends Entry {
    }

    public static class ComfortIndex extends Entry {
    }

    public static class TravelIndex extends Entry {
    }

    public static class DatingIndex extends Entry {
    }

    public static class TrafficIndex extends Entry {
    }

    public static class MakeUpIndex extends Entry {
    }

    public static class AirConditionerIndex extends Entry {
    }

    public static class AQIIndex extends Entry {
    }

    public static class DressingIndex extends Entry {
    }
}
