/*
 * Empty, package-private types that serve as the declared inputs of the encoders; for example,
 * FrameEncoder casts to Frame and RecordI1Encoder casts to RecordI1. With no fields or overrides,
 * instances compare by identity.
 */
package app.core;

// The log event types the remaining encoders accept; they carry no fields of their own here.
final class ClientEvent {}

final class ErrorEvent {}

final class MetadataEvent {}

final class ModelEvent {}

final class ReportEvent {}

final class ResultEvent {}

final class SessionEvent {}

final class StageEvent {}

final class StatusEvent {}

final class SummaryEvent {}

final class TraceEvent {}

final class Payload {}

final class Frame {}

final class ProtoMessageTwo {}

final class ProtoMessageThree {}

final class ProtoMessageFour {}

final class RecordI1 {}

final class RecordK6 {}

final class RecordL6 {}

final class RecordO7 {}

final class RecordP7 {}

final class RecordP8 {}
